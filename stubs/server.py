"""Stand-in for the settings back end and the push server, on 127.0.0.1:8731. GET /setting.json serves
stubs/setting.json (edit it to change what the app shows). POST /subscribe with {"token_id": ...} answers
a new subscriber token for a new token_id, and the same token for a known one."""
import json, os, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

tokens = {}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.answer(open(os.path.join(os.path.dirname(__file__), "setting.json"), "rb").read())

    def do_POST(self):
        token_id = json.loads(self.rfile.read(int(self.headers["Content-Length"])))["token_id"]
        self.answer(tokens.setdefault(token_id, uuid.uuid4().hex).encode())


ThreadingHTTPServer(("127.0.0.1", 8731), Handler).serve_forever()
